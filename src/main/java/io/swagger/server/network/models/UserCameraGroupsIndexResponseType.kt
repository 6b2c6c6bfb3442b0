package io.swagger.server.network.models

import java.io.Serializable

/**
 * Omitted fields give an empty cameraGroups list and a layoutVersion of -1.
 */
data class UserCameraGroupsIndexResponseType(val status: kotlin.String? = null,
                                             val layoutVersion: kotlin.Int = -1,
                                             /* [cameraGroups] массив объектов с описаниями групп, в которых состоит пользователь, если он является её участником */
                                             val cameraGroups: kotlin.collections.List<CameraGroupType> = emptyList()
) : Serializable
