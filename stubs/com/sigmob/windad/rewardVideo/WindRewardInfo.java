// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: the reward a played video gives.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
