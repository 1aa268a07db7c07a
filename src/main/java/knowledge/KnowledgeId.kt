package knowledge

import com.honor.ctss.tjzj.R

/** The health articles of the knowledge library. */
enum class KnowledgeId {
    KNOWLEDGE_01,
    KNOWLEDGE_02,
    KNOWLEDGE_03,
    KNOWLEDGE_04,
    KNOWLEDGE_05,
    KNOWLEDGE_06,
    KNOWLEDGE_07,
    KNOWLEDGE_08,
    KNOWLEDGE_09,
    KNOWLEDGE_10,
    KNOWLEDGE_11,
    KNOWLEDGE_12,
    KNOWLEDGE_13,
    KNOWLEDGE_14,
    KNOWLEDGE_15,
    KNOWLEDGE_16,
    KNOWLEDGE_17,
    KNOWLEDGE_18,
    KNOWLEDGE_19,
    KNOWLEDGE_20,
    KNOWLEDGE_21,
    KNOWLEDGE_22,
    KNOWLEDGE_23,
    KNOWLEDGE_24,
    KNOWLEDGE_25,
    KNOWLEDGE_26,
    KNOWLEDGE_27,
    KNOWLEDGE_28,
    KNOWLEDGE_29,
    KNOWLEDGE_30,
    KNOWLEDGE_31,
    KNOWLEDGE_32,
    KNOWLEDGE_33,
    KNOWLEDGE_34,
    KNOWLEDGE_35;

    /** Key of the article's short description. */
    val descKey: String
        get() = name.lowercase() + "_desc"

    fun getThumb(): Int = R.drawable.ic_knowledge_thumb

    fun getTitle(): Int = R.string.knowledge
}
