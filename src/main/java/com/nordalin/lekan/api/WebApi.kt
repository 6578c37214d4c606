/*
 * Declares an interface with no endpoint methods.
 */
package com.nordalin.lekan.api

interface WebApi {

}
