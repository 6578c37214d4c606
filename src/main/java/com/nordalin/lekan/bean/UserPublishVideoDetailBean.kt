package com.nordalin.lekan.bean

/**
 * description ： 视频详情bean
 */
data class UserPublishVideoDetailBean(
        val age: Int,
        val avatar: String,
        val birthday: String,
        val card_id: Int,
        val city: String,
        val current_company: Any,
        val current_position: Any,
        val discipline: String,
        val education: String,
        val first_job_time: String,
        val gender: Int,
        val id: Int,
        val industry_fid: List<String>,
        val industry_name: String,
        val industry_sid: List<String>,
        val introduction: String,
        val job_identity: Int,
        val job_status: Int,
        val media_url: String,
        val period: String,
        val position_fid: Int,
        val position_name: String,
        val position_sid: Int,
        val position_tid: Int,
        val salary: String,
        val school_id: Int,
        val school_name: String,
        val sort_media_url: String,
        val specialty: String,
        val work_experience: Int,
        val work_year: String
)
{
}
