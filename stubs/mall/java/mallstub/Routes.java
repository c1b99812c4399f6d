package mallstub;

/** Registers the paths of each API group of the app (api/*.java) on the mall stand-in. */
class Routes {

    static void registerAll(MallServer mall) {
        StartRoutes.register(mall);
    }
}
