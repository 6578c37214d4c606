// Stand-in for LitePal 3.x (org.litepal.android:kotlin) Kotlin extensions: only deleteAll<T>(), the one
// this app uses (no registry serves LitePal). Not the original library.
package org.litepal.extension

import org.litepal.LitePal

/** LitePal.deleteAll<T>() = LitePal.deleteAll(T::class.java). */
inline fun <reified T> LitePal.deleteAll(): Int =
    LitePal.deleteAll(T::class.java)
