/*
 * Fixes the library's 35 articles as enum constants, each tied to its title string. The rest of an
 * article's data is derived from the constant itself: the numeric id from its position, the
 * description key from its name, and the images, which are the same for every article.
 * KNOWLEDGE_01 gets id "135" and KNOWLEDGE_35 gets "169". KNOWLEDGE_07's description key is
 * "health_article_07_desc". Because id rests on ordinal, the order of the constants is data:
 * inserting or moving one renumbers every article after it and shifts which articles the promo ids
 * land on.
 */
package knowledge

import com.honor.ctss.tjzj.R

/** The health articles of the knowledge library. */
enum class KnowledgeId(val titleRes: Int) {
    KNOWLEDGE_01(R.string.health_article_01),
    KNOWLEDGE_02(R.string.health_article_02),
    KNOWLEDGE_03(R.string.health_article_03),
    KNOWLEDGE_04(R.string.health_article_04),
    KNOWLEDGE_05(R.string.health_article_05),
    KNOWLEDGE_06(R.string.health_article_06),
    KNOWLEDGE_07(R.string.health_article_07),
    KNOWLEDGE_08(R.string.health_article_08),
    KNOWLEDGE_09(R.string.health_article_09),
    KNOWLEDGE_10(R.string.health_article_10),
    KNOWLEDGE_11(R.string.health_article_11),
    KNOWLEDGE_12(R.string.health_article_12),
    KNOWLEDGE_13(R.string.health_article_13),
    KNOWLEDGE_14(R.string.health_article_14),
    KNOWLEDGE_15(R.string.health_article_15),
    KNOWLEDGE_16(R.string.health_article_16),
    KNOWLEDGE_17(R.string.health_article_17),
    KNOWLEDGE_18(R.string.health_article_18),
    KNOWLEDGE_19(R.string.health_article_19),
    KNOWLEDGE_20(R.string.health_article_20),
    KNOWLEDGE_21(R.string.health_article_21),
    KNOWLEDGE_22(R.string.health_article_22),
    KNOWLEDGE_23(R.string.health_article_23),
    KNOWLEDGE_24(R.string.health_article_24),
    KNOWLEDGE_25(R.string.health_article_25),
    KNOWLEDGE_26(R.string.health_article_26),
    KNOWLEDGE_27(R.string.health_article_27),
    KNOWLEDGE_28(R.string.health_article_28),
    KNOWLEDGE_29(R.string.health_article_29),
    KNOWLEDGE_30(R.string.health_article_30),
    KNOWLEDGE_31(R.string.health_article_31),
    KNOWLEDGE_32(R.string.health_article_32),
    KNOWLEDGE_33(R.string.health_article_33),
    KNOWLEDGE_34(R.string.health_article_34),
    KNOWLEDGE_35(R.string.health_article_35);

    /**
     * The article's number in the library, which its text and the detail screen's promo and bullet choices key on.
     * Numbered from 135 on: the detail screen's nine blood-sugar promo ids (146..154) then fall on the nine articles
     * of the Info tab's blood-sugar group (KNOWLEDGE_12..20).
     */
    val id: String
        get() = (135 + ordinal).toString()

    /**
     * Every article returns the same cover drawable, so covers cannot tell articles apart.
     */
    val coverRes: Int
        get() = R.drawable.ic_knowledge_cover

    /**
     * The same drawable that getThumb returns.
     */
    val headerRes: Int
        get() = R.drawable.ic_knowledge_thumb

    /** Key of the article's short description. */
    val descKey: String
        get() = "health_article_" + name.substringAfter('_') + "_desc"

    fun getThumb(): Int = R.drawable.ic_knowledge_thumb

    fun getTitle(): Int = titleRes
}
