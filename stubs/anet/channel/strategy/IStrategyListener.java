/* Stand-in for the awcn network SDK (not served by any registry): told when the strategy centre gets new host strategies. */
package anet.channel.strategy;

public interface IStrategyListener {
    void onStrategyUpdated(StrategyModels.StrategyUpdate update);
}
