/*
 * Sends the app's metrics to the YandexMetrica SDK: screen views and category/action/label triples
 * become dot-joined event names, raw metrics keep their parameter map, and exceptions are reported
 * as errors named by their value.
 */
package ru.quadenex.videocomfort.metrics

import com.yandex.metrica.YandexMetrica

class YandexMetricsReporter : Metrics {

    override fun sendScreenView(screen: MetricsProperty.Screen) {
        YandexMetrica.reportEvent("SCREEN.openScreen.${screen.value()}")
    }

    override fun sendEvent(category: MetricsProperty.Category, action: MetricsProperty.Action, label: MetricsProperty.Label) {
        YandexMetrica.reportEvent("${category.value()}.${action.value()}.${label.value()}")
    }

    override fun sendMetric(eventName: String, map: Map<String, *>?) {
        // The cast only retypes the map for the SDK signature, and a null map passes through as
        // null.
        @Suppress("UNCHECKED_CAST")
        YandexMetrica.reportEvent(eventName, map as Map<String, Any>?)
    }

    override fun sendException(exception: MetricsProperty.Exception, throwable: Throwable) {
        YandexMetrica.reportError(exception.value(), throwable)
    }

    companion object
}
