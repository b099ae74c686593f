/*
 * Keeps a delegated property's value encrypted in SharedPreferences. setValue turns the value into
 * bytes, encrypts them with Crypto under the property key, and saves ciphertext and IV
 * Base64-encoded under key and key_crypto_iv; getValue reverses those steps. A missing entry or
 * any exception while reading yields defaultValue, while write failures are only logged.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import android.util.Base64
import com.pelvatia.mobile.core.CoreAppLog
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EncryptedReadWriteProperty<in R, T>(
  private val key: String,
  private val defaultValue: T,
  private val toString: (T) -> ByteArray?,
  private val toType: (ByteArray) -> T,
  private val crypto: Crypto,
  private val sharedPreferences: SharedPreferences
) : ReadWriteProperty<R, T> {

  override fun getValue(thisRef: R, property: KProperty<*>): T {
    return try {

      val encryptedString = sharedPreferences.getString(key, null)

      val decryptedResult = if (encryptedString != null) {

        // the IV is stored next to the encrypted value under its own key
        val ivString = sharedPreferences.getString("${key}_crypto_iv", null)

        if (ivString != null) {
          val encryptedValue = Base64.decode(encryptedString, Base64.DEFAULT)
          val iv = Base64.decode(ivString, Base64.DEFAULT)

          // The key name passed here must match the one used in encrypt; if decrypt or toType
          // throws, the catch below returns defaultValue.
          val decryptedValue = crypto.decrypt(key, encryptedValue, iv)
          toType(decryptedValue)
        } else {
          null
        }

      } else {
        null
      }

      // A null from toType also falls back to defaultValue, so it can't be told apart from an
      // absent entry.
      decryptedResult ?: defaultValue

    } catch (exception: Throwable) {
      defaultValue
    }
  }

  override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
    // A null value is ignored: nothing is removed, so the earlier encrypted entry stays and
    // getValue still returns it.
    if (value != null) {
      try {

        val keyAsArray = toString(value)
        // When the converter yields null, nothing is written and the old entry stays.
        if (keyAsArray != null) {
          val cryptoResult = crypto.encrypt(key, keyAsArray)

          val base64EncryptedString: String = Base64.encodeToString(cryptoResult.data, Base64.DEFAULT)
          val base64EncryptedIv: String = Base64.encodeToString(cryptoResult.iv, Base64.DEFAULT)

          val editor = sharedPreferences.edit()
          editor.putString(key, base64EncryptedString)
          // Ciphertext and IV go through one editor, so a single apply commits both together.
          editor.putString("${key}_crypto_iv", base64EncryptedIv)
          editor.apply()
        }

      } catch (e: Throwable) {
        CoreAppLog.e("unable to set value", e)
      }
    }
  }
}
