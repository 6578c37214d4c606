/*
 * Four plain constants, and JumpEvent carries one to tag its video list.
 */
package com.nordalin.lekan.enum_

enum class VideoType {
    HOME, FOLLOW, WORKS, LOVE
}
