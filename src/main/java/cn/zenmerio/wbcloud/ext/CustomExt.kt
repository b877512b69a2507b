/*
 * genericType keeps a reified generic Type, such as List<String>, for Gson through TypeToken;
 * addTo puts a Disposable into a CompositeDisposable for bulk disposal.
 */
package cn.zenmerio.wbcloud.ext

import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.reflect.Type

inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

fun Disposable.addTo(cd: CompositeDisposable) {
    cd.add(this)
}
