package gm.passion.app.models

/**
 * Defaults give an empty id and no screens; configs is read-only as List.
 */
data class OnBoardingFlow(var id:String="", var configs:List<OnBoardingFlowScreen> = mutableListOf())
