package mallstub;

/** Registers the paths of each API group of the app (api/*.java) on the mall stand-in. */
class Routes {

    static void registerAll(MallServer mall) {
        StartRoutes.register(mall);
        HomeRoutes.register(mall);
        ProductRoutes.register(mall);
        AccountRoutes.register(mall);
        MineRoutes.register(mall);
        OrderRoutes.register(mall);
        AfterRoutes.register(mall);
        CartRoutes.register(mall);
        MoneyRoutes.register(mall);
    }
}
