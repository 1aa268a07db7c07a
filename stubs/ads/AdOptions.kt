// Stand-in for the ad SDK's debug choice of ad sources per slot: with no ad network, each slot has one source,
// this stand-in, chosen; a choice made in the developer menu lasts while the app runs.
package ads

object AdOptions {
    private fun labels() = arrayOf("stand-in")

    val splashLabels = labels()
    val splashKeys = labels()
    val splashChecked = booleanArrayOf(true)
    val backupLabels = labels()
    val backupKeys = labels()
    val backupChecked = booleanArrayOf(true)
    val readLabels = labels()
    val readKeys = labels()
    val readChecked = booleanArrayOf(true)
    val videoLabels = labels()
    val videoKeys = labels()
    val videoChecked = booleanArrayOf(true)
    val videoFullLabels = labels()
    val videoFullKeys = labels()
    val videoFullChecked = booleanArrayOf(true)
    val detailBannerLabels = labels()
    val detailBannerKeys = labels()
    val detailBannerChecked = booleanArrayOf(true)
}
