/*
 * Declares a permission check and the fixed set of access rights it can be asked about. Each right
 * carries its string key. Most keys are lower snake case, while the B2B tenant, employee and
 * shared-camera rights use dotted keys under one prefix, with a read and a manage level for each.
 */
package ru.quadenex.videocomfort.model

interface AccessControlListWrapper {

    /**
     * Each implementation decides how a right is granted; a caller asks about one AccessControl
     * constant per call.
     */
    fun hasAccess(accessControl: AccessControl): Boolean

    /**
     * A constant's name and its value are independent, e.g. PTT maps to "ptt" and READ_TENANTS to
     * "key.b2b.tenants.read", so matching by string must use value, not name.
     */
    enum class AccessControl(val value: String) {
        MANAGE_USERS("manage_users"),
        MANAGE_CAMERAS("manage_cameras"),
        MANAGE_CAMERA_TAGS("manage_camera_tags"),
        MANAGE_DVRS("manage_dvrs"),
        MANAGE_USER_GROUP_IPS("manage_user_group_ips"),
        REGISTER_CAMERAS("register_cameras"),
        RESET_PASSWORD("reset_password"),
        UPDATE_PROFILE("update_profile"),
        DELETE_CAMERAS("delete_cameras"),

        //watch
        WATCH_LIVE("watch_live"),
        WATCH_ARCHIVE("watch_archive"),

        //manage_camera_xxx
        MANAGE_CAMERA_SETTINGS("manage_camera_settings"),
        MANAGE_CAMERA_NAME("manage_camera_name"),
        MANAGE_CAMERA_COORD("manage_camera_coord"),
        MANAGE_CAMERA_TRANSMISSION("manage_camera_transmission"),
        MANAGE_CAMERA_RECORDING("manage_camera_recording"),
        MANAGE_CAMERA_MICROPHONE("manage_camera_microphone"),
        MANAGE_CAMERA_TIME_SETTINGS("manage_camera_time_settings"),
        MANAGE_CAMERA_VIDEO_SETTINGS("manage_camera_video_settings"),
        MANAGE_CAMERA_WATERMARK("manage_camera_watermark"),
        MANAGE_CAMERA_TRIGGERS("manage_camera_triggers"),
        MANAGE_ANATOMY_TEMP_TRIGGERS("manage_anatomy_temp_triggers"),
        MANAGE_CAMERA_FLIP("manage_camera_flip"),
        MANAGE_CAMERA_PUBLISHING("manage_camera_publishing"),
        MANAGE_CAMERA_TARIFF("manage_camera_tariff"),
        MANAGE_CAMERA_SHARE("manage_camera_share"),
        MANAGE_CLOUD_STORAGE("manage_cloud_storage"),
        MANAGE_CAMERA_OBJECT_TRACKING("manage_camera_object_tracking"),

        CREATE_BOOKMARKS("create_bookmarks"),
        CREATE_VIDEOS("create_videos"),
        DOWNLOAD_VIDEOS("download_videos"),
        PTT("ptt"),
        PTZ("ptz"),
        SMS("sms"),
        FAT_CLIENT("fat_client"),
        VMS_ATTACH("vms_attach"),
        VMS_LOCAL_ARCHIVE("vms_local_archive"),
        HOUSEHOLD_ADMINISTRATOR("household_administrator"),
        HOUSEHOLD_ASG("household_asg"),

        //B2B tenants, employees and shared cameras
        READ_TENANTS("key.b2b.tenants.read"),
        MANAGE_TENANTS("key.b2b.tenants.manage"),
        READ_EMPLOYEES("key.b2b.employees.read"),
        MANAGE_EMPLOYEES("key.b2b.employees.manage"),
        READ_SHARED_CAMERAS("key.b2b.shared_cameras.read"),
        MANAGE_SHARED_CAMERAS("key.b2b.shared_cameras.manage");
    }
}
