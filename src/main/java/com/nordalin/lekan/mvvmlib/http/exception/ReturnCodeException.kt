/*
 * An exception that carries an integer return code along with its message.
 */
package com.nordalin.lekan.mvvmlib.http.exception

class ReturnCodeException(val returnCode: Int, msg: String) : Exception(msg) {

}
