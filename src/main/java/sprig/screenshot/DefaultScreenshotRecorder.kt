/*
 * Concrete ScreenRecorder subclass with no members; all behavior comes from ScreenRecorder.
 */
package sprig.screenshot

import sprig.capture.ScreenRecorder

public class DefaultScreenshotRecorder : ScreenRecorder() {
}
