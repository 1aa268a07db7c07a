package knowledge

/** The knowledge cards a record suggests. */
object KnowledgeRepo {
    /** The cards of one priority group, in their order; nothing reads the priority. */
    fun withPriority(list: List<KnowledgeId>, @Suppress("UNUSED_PARAMETER") priority: Int): List<KnowledgeId> = list
}
