/*
 * Holds the text and colour of one tracker x-axis label.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart

/** A label the tracker chart's x axis shows at bar slot [index]: the day a run of records starts. */
class XAxisLabel(val index: Int) {
    var label = ""
    var color = 0
}
