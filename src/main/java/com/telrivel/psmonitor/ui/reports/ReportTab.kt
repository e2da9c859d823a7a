/*
 * Lists the report tabs: rash, symptoms, mood, body, hands and feet.
 */
package com.telrivel.psmonitor.ui.reports

enum class ReportTab {
    RASH, SYMPTOMS, MOOD, BODY, HANDS, FEET;
}
