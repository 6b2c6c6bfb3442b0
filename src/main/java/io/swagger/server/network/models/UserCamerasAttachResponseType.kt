package io.swagger.server.network.models

/**
 * Holds the camera wrapper object, not the UID string itself.
 */
data class UserCamerasAttachResponseType(/* Поле содержит результат операции.                             В случае обычных запросов — вернет UID подключенной камеры.                             В случае избранной группы - произвольное значение.                              */
                                         val responseCameraUid: UserCamerasAttachResponseCameraType?
)
