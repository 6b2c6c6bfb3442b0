/*
 * Implements PublicRepository by passing each call to the injected PublicApi and mapping every
 * emitted response into its network model through a converter extension.
 */
package io.swagger.server.network.repository

import io.reactivex.Observable
import io.swagger.server.network.models.ServiceHealthType
import io.swagger.server.network.models.VcFeedbackTopicsGetType
import io.swagger.server.network.models.toServiceHealthType
import io.swagger.server.network.models.toVcFeedbackTopicsGetType
import io.swagger.server.rxapi.PublicApi
import javax.inject.Inject

class PublicRepositoryImpl @Inject constructor(
    val api: PublicApi
) : PublicRepository {
    override fun requestServiceHealth(): Observable<ServiceHealthType> {
        // Errors from the API observable pass through map unchanged, and only successful items are
        // converted.
        return api.requestServiceHealth().map { it.toServiceHealthType() }
    }

    override fun vcFeedbackTopicsGet(topic: String): Observable<VcFeedbackTopicsGetType> {
        return api.vcFeedbackTopicsGet(topic).map { it.toVcFeedbackTopicsGetType() }
    }
}
