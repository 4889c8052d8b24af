/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.interfacz;

/** Told when the splash ends. */
public interface OnSkipListener {

    void onClick();
}
