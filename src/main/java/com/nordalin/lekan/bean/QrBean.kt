/*
 * Mutable holder for a codePath string and an optional logo Bitmap; as a non-data class it
 * compares by identity.
 */
package com.nordalin.lekan.bean

import android.graphics.Bitmap

class QrBean(var codePath:String = "", var  logoBitMap:Bitmap?=null ){
}
