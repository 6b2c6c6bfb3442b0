/*
 * Contract for two public reactive calls: service health, and feedback topics for a given topic
 * string.
 */
package io.swagger.server.network.repository

import io.reactivex.Observable
import io.swagger.server.network.models.ServiceHealthType
import io.swagger.server.network.models.VcFeedbackTopicsGetType

interface PublicRepository {
    fun requestServiceHealth(): Observable<ServiceHealthType>
    fun vcFeedbackTopicsGet(topic: String): Observable<VcFeedbackTopicsGetType>
}
