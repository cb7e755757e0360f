/*
 * Exception whose toString reports its simple class name together with its key and message.
 */
package at.fensadex.app.exception

class DrawNotActiveException : Exception() {
    private var key: String? = null

    override fun toString(): String {
        return DrawNotActiveException::class.java.simpleName + " (Key: " + key + ", Message: " + message +")"
    }
}
