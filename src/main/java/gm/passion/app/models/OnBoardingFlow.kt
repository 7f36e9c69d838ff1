package gm.passion.app.models

/**
 * Defaults give an empty id and no screens; the start-up code adds screens to configs.
 */
data class OnBoardingFlow(var id:String="", var configs:MutableList<OnBoardingFlowScreen> = mutableListOf())
