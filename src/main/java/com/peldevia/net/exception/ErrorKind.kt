package com.peldevia.net.exception

enum class ErrorKind {
    /** The body is not a response envelope. */
    PARSE,

    /** The envelope's status is not a success. */
    SERVER
}
