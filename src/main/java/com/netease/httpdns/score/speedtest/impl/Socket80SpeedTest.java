/*
 * Scores an IP by timing how long it takes to parse the address and connect a UDP socket to port
 * 80. Returns the elapsed milliseconds, or -1 on any failure.
 */
package com.netease.httpdns.score.speedtest.impl;

import com.netease.httpdns.score.speedtest.BaseSpeedTest;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * ip可用性检测类
 */
public class Socket80SpeedTest extends BaseSpeedTest {
    /** 默认的单个超时时间，单位为毫秒 */
    private static final int TIMEOUT = 2000;
    /** 如果不成功，则返回的rtt值 */
    public static final int ERROR = -1;

    @Override
    public int speedTest(String ip) {
        DatagramSocket dgSocket = null;
        try {
            long startTime = System.currentTimeMillis();
            // For a literal IP, getByName parses it without a lookup; a host name would be
            // resolved and that time counted.
            InetAddress inetAddr = InetAddress.getByName(ip);
            //创建一个端口地址
            InetSocketAddress inetSockAddr = new InetSocketAddress(inetAddr, 80);
            //内部已作绑定操作
            dgSocket = new DatagramSocket();

            dgSocket.setSoTimeout(TIMEOUT);
            // Connecting a DatagramSocket sends no packet and only fixes the destination, so
            // success means the local stack accepted the address, not that the host answered.
            dgSocket.connect(inetSockAddr);

            return (int) (System.currentTimeMillis() - startTime);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after the return value is computed, so the socket is closed
            // on both the success and the error paths.
            if (dgSocket != null) {
                try {
                    dgSocket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ERROR;
    }

    public int getTimeout() {
        return TIMEOUT;
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
