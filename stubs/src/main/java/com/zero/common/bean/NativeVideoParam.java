/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.bean;

/** The host's settings for a native video; this adapter only hands them on. */
public class NativeVideoParam {
}
