/*
 * Pairs an analytics parameter key with an optional string value.
 */
package nz.co.alvorio.android.model.analytics

data class AnalyticsParameter(val key: AnalyticsParameterKey, val value: String?)
