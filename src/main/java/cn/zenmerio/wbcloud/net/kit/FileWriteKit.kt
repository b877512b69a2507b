/*
 * Copies an InputStream into a file in 1 KB chunks, either overwriting or appending. It returns
 * true on success and rethrows I/O failures as RuntimeException. In every case it passes both the
 * output and the given stream to Kits.IO.close, so callers must not reuse the stream afterwards.
 * The two-argument overload gives Java callers the overwrite default.
 */
package cn.zenmerio.wbcloud.net.kit

import cn.zenmerio.mvplibrary.kit.Kits
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileWriteKit {
    @JvmStatic
    fun writeFile(file: File?, stream: InputStream, append: Boolean = false): Boolean {
        var output: OutputStream? = null
        try {
            Kits.FileKit.makeDirs(file?.absolutePath)
            // With append false an existing file is truncated; with true, new bytes go after its
            // current end.
            output = FileOutputStream(file, append)
            val buffer = ByteArray(1024)
            var byteCount: Int
            // read returns -1 only at end of stream. Each pass writes exactly byteCount bytes, so
            // a final partial chunk of, say, 300 bytes is not padded.
            while (stream.read(buffer).also { byteCount = it } != -1) {
                output.write(buffer, 0, byteCount)
            }
            output.flush()
            return true
        } catch (e: FileNotFoundException) {
            throw RuntimeException("FileNotFoundException occurred. ", e)
        } catch (e: IOException) {
            throw RuntimeException("IOException occurred. ", e)
        } finally {
            Kits.IO.close(output)
            Kits.IO.close(stream)
        }
    }

    @JvmStatic
    fun writeFile(file: File?, stream: InputStream): Boolean {
        return writeFile(file, stream, false)
    }
}
