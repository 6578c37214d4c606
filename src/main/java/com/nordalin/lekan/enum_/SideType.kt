/*
 * Nine plain constants with no fields or behaviour, compared by identity.
 */
package com.nordalin.lekan.enum_

enum class SideType {
    QA_CODE, INVITE, APPROVE, USER_AGREEMENT, PRIVACY, VERSION, FEEDBACK, CLEAR_CACHE, QUIT
}
