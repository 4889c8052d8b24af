/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.bean;

/** The host's tracking data of a request; this adapter only hands it on. */
public class TrackInfor {
}
