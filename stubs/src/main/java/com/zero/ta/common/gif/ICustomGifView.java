/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.ta.common.gif;

/** The host's gif view, handed to an executor when its ad is shown. */
public interface ICustomGifView {
}
