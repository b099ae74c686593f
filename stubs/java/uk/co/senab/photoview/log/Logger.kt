// Stand-in for PhotoView's logger interface (uk.co.senab.photoview.log.Logger; PhotoView is not
// served, see ../PhotoView.kt): the members that the SP app's ALPhotoViewLogger implements.
package uk.co.senab.photoview.log

interface Logger {
    fun v(tag: String, msg: String): Int
    fun v(tag: String, msg: String, t: Throwable): Int
    fun d(tag: String, msg: String): Int
    fun d(tag: String, msg: String, t: Throwable): Int
    fun i(tag: String, msg: String): Int
    fun i(tag: String, msg: String, t: Throwable): Int
    fun w(tag: String, msg: String): Int
    fun w(tag: String, msg: String, t: Throwable): Int
    fun e(tag: String, msg: String): Int
    fun e(tag: String, msg: String, t: Throwable): Int
}
