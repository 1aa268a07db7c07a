package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import knowledge.KnowledgeId

/** The article's id for the event log. Stands in until knowledge.KnowledgeId has its own `id` (issue 3): then delete. */
internal val KnowledgeId.id: String
    get() = name
