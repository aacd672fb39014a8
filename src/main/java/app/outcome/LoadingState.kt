package app.outcome

/**
 * A write has been done; observers reload what they show.
 */
class LoadingState : Outcome()
