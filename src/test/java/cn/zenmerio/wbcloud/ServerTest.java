package cn.zenmerio.wbcloud;

import org.junit.After;
import org.junit.Before;

import trainingserver.TrainingServer;

/** Base of the tests against the local server: a fresh server for each test, the app pointed at it. */
public abstract class ServerTest {
    protected TrainingServer server;

    @Before
    public void startServer() throws Exception {
        server = TrainingServer.start();
        Host.useServer(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
