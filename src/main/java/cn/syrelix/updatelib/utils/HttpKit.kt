/*
 * Opens a GET connection to a URL and returns it already connected, so the caller reads the
 * response and disconnects.
 */
package cn.syrelix.updatelib.utils

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object HttpKit {

    /**
     * A malformed URL string throws MalformedURLException, a subclass of IOException.
     */
    @Throws(IOException::class)
    fun getConnection(httpUrl: String): HttpURLConnection {
        val url = URL(httpUrl)
        val connection = url.openConnection() as HttpURLConnection
        connection.apply {
            //设置请求方法
            requestMethod = "GET"
            //设置请求头
            setRequestProperty("Content-Type", "application/octet-stream")
            //允许输入；输出会使 GET 变为 POST
            doOutput = false
            doInput = true
            //保持长连接
            setRequestProperty("Connection", "Keep-Alive")
        }
        // Connecting here means network failures surface in this call, not at the caller's first
        // read.
        connection.connect()
        return connection
    }


}
