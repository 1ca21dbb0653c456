// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: the reward a played video gives.
package com.octopus.ad;

public class RewardItem {
}
