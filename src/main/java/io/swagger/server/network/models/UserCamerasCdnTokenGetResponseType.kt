package io.swagger.server.network.models

import java.io.Serializable

/**
 * All three fields default to null, so check cdnToken and utoken separately before building URLs.
 */
data class UserCamerasCdnTokenGetResponseType(val status: kotlin.String? = null,
                                              /* Токен для получения видео/изображений на URL, реализованных через new CDN */
                                              val cdnToken: kotlin.String? = null,
                                              /* UTOKEN в старом формате.                         Позволяет получать видео/изображения на URL старого формата                         (в случае получения ошибки 'wrong_version' при пользовании cdn_token).                          */
                                              val utoken: kotlin.String? = null
) : Serializable
