/*
 * Stores a Serializable object in a private file in the app's internal storage using Java object
 * streams, and reads it back by the same file name. Both methods catch their own errors:
 * saveObject returns false and readObject returns null. When a stored file no longer matches the
 * current class, readObject deletes it.
 */
package com.tb.design.library.tbUtil

import android.content.Context

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object SerializableUtil {
    /**
     * 成功 true 失败 false
     */
    @Throws(Exception::class)
    fun saveObject(context: Context, ser: Serializable, file: String): Boolean {
        var fos: FileOutputStream? = null
        var oos: ObjectOutputStream? = null
        try {
            // MODE_PRIVATE replaces any existing file of that name.
            fos = context.openFileOutput(file, Context.MODE_PRIVATE)
            oos = ObjectOutputStream(fos)
            oos.writeObject(ser)
            // The stream is flushed before returning true, and the finally block then closes the
            // object stream before the file stream.
            oos.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                assert(oos != null)
                oos!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                fos!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return false

    }

    /**
     * 读取对象
     */
    @Throws(Exception::class)
    fun readObject(context: Context, fileName: String): Serializable? {
        // The existence check builds the path under filesDir, the same folder that openFileInput
        // reads from.
        val file = context.filesDir
        val fullName = file.path + File.separator + fileName
        var f = File(fullName)
        if (!f.exists()) {
            return null
        }
        var fis: FileInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            fis = context.openFileInput(fileName)
            ois = ObjectInputStream(fis)
            // A stored object that is not Serializable fails this cast, and the general catch
            // below turns that into a null result.
            return ois.readObject() as Serializable
        } catch (e: FileNotFoundException) {
        } catch (e: Exception) {
            e.printStackTrace()
            // An InvalidClassException means the stored data does not match the current class, so
            // the file is deleted and the next read returns null early.
            if (e is InvalidClassException) {
                f = context.getFileStreamPath(fileName)
                f!!.delete()
            }

        } finally {
            try {
                assert(ois != null)
                ois!!.close()
            } catch (e: Exception) {
            }

            try {
                fis!!.close()
            } catch (e: Exception) {
            }

        }
        return null
    }


}
