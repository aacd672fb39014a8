package action

/**
 * Outcome of an action on a lesson: it succeeded, or it gave nothing back.
 */
sealed class ActionState

/**
 * Carries no data; observers tell the two outcomes apart only by type.
 */
class ActionSuccess : ActionState()

class ActionEmpty : ActionState()
