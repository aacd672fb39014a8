package domain

/**
 * A request that is set up beforehand and sent by execute().
 */
interface QueryUseCase {
    /**
     * Reports nothing back itself; the outcome goes wherever its implementation posts it.
     */
    fun execute()
}
