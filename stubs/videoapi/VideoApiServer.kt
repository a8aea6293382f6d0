// Stand-in for the video API: answers a url posted to 127.0.0.1:8080 with its page's video links.
package videoapi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.*

fun startVideoApiServer(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 8080), 0).apply {
    createContext("/") { exchange ->
        val url = URLDecoder.decode(exchange.requestBody.reader().readText().substringAfter("url=").substringBefore("&"), "UTF-8")
        val page = runCatching { URL(url).readText() }.getOrDefault("")
        val links = Regex("<video[^>]*src=\"([^\"]+)").findAll(page).map { mapOf("url" to it.groupValues[1]) }.toList()
        val answer = if (url.isEmpty()) mapOf("code" to "400", "message" to "No video link") else mapOf("code" to "200", "data" to links)
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { it.write(Gson().toJson(answer).toByteArray()) }
    }
    start()
}
