package ru.quadenex.videocomfort.extensions

import java.util.Locale

/**
 * To lower case, snake case
 */
fun String.toSnakeCaseLower(): String {
    // For example, "myUrlPath" becomes "my_url_path", and "URLPath" becomes "_urlpath".
    return replace("([A-Z]+)".toRegex(), "\\_$1").toLowerCase(Locale.getDefault())
}
