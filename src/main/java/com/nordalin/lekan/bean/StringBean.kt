/*
 * Data holder pairing two mutable strings, info and flag.
 */
package com.nordalin.lekan.bean

data class StringBean(
    var info: String,
    var flag: String
)
