// Stand-in for LitePal 3.x (org.litepal.android:kotlin) Kotlin extensions: only deleteAll<T>(), the one
// this app uses (no registry serves LitePal). Not the original library.
package org.litepal.extension

import org.litepal.LitePal

/** LitePal.deleteAll<T>(conditions) = LitePal.deleteAll(T::class.java, conditions). */
inline fun <reified T> LitePal.deleteAll(vararg conditions: String?): Int =
    LitePal.deleteAll(T::class.java, *conditions)
