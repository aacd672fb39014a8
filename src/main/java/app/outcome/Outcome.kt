package app.outcome

// Outcome represents the result of for example network request
sealed class Outcome
