package app.stream

import java.io.IOException

/** The peer reset the stream with [errorCode]. */
class StreamResetException(@JvmField val errorCode: Int) : IOException("stream was reset: $errorCode")
