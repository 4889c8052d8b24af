/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.base;

/** The host's whole-screen format, which this network does not offer. */
public abstract class BaseEntirety {
}
