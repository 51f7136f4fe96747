/*
 * Runs the system ping command as a child process and returns its text output. PingTask holds the
 * target and packet count, narrowing a target written as "name (address)" to the address. execPing
 * builds the command from it and collects stdout, or stderr when stdout is empty.
 * getPingResultUseJava adds a network check and a placeholder line for empty output.
 */
package com.netease.loginapi.util.network.diagno.impl;

import com.netease.loginapi.util.network.diagno.NetDiagno;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetPing {

    public static class PingTask {

        private static final String MATCH_PING_HOST_IP = "(?<=\\().*?(?=\\))";

        private String host;
        public int sendCount;

        /**
         * 构造ping任务
         *
         * @param host      目标地址
         * @param sendCount ping次数
         */
        public PingTask(String host, int sendCount) {
            this.host = host;
            this.sendCount = sendCount;
            Matcher matcher = Pattern.compile(MATCH_PING_HOST_IP).matcher(host);
            if (matcher.find()) {
                this.host = matcher.group();
            }
        }

        public String getHost() {
            return host;
        }


    }


    public static String execPing(PingTask pinfo) {
        BufferedReader bufferedReader_es = null;
        BufferedReader bufferedReader = null;
        Process process = null;
        String result = "";
        try {
            // The command is built by concatenation and run through Runtime.exec, which splits it
            // on whitespace.
            String command = "ping -c " + pinfo.sendCount + " " + pinfo.getHost();
            process = Runtime.getRuntime().exec(command);

            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = "";
            // Reading stdout to its end blocks until ping closes its output, so this call lasts as
            // long as the ping run.
            while ((line = bufferedReader.readLine()) != null) {
                result += line + "\n";
            }
            bufferedReader.close();

            // stderr is read only when stdout gave nothing, so an unknown host still yields its
            // error text.
            if (result.equals("")) {
                bufferedReader_es = new BufferedReader(new InputStreamReader(process.getErrorStream()));

                while ((line = bufferedReader_es.readLine()) != null) {
                    result += line + "\n";
                }
                bufferedReader_es.close();

            }

            process.waitFor();

            if (bufferedReader != null) {
                bufferedReader.close();
            }

            if (bufferedReader_es != null) {
                bufferedReader_es.close();
            }

        } catch (IOException e) {
            LogUtils.logConsole(e.getMessage());
            return result;
        } catch (InterruptedException e) {
            LogUtils.logConsole(e.getMessage());
            return result;
        } finally {

            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }

                if (bufferedReader_es != null) {
                    bufferedReader_es.close();
                }

                if (process != null) {
                    process.destroy();
                }
            } catch (Exception ex) {

            }

        }

        return result;
    }


    /**
     * Same steps as the private copy in NetDiagnoService, with ten packets and the denial message
     * written inline.
     */
    public static String getPingResultUseJava(String ipToPing) {
        if (!NetDiagno.checkNetwork()) {
            return "network access is not allow by client，maybe wifi only or free data user ！";
        }
        String pingResult = NetPing.execPing(new NetPing.PingTask(ipToPing, 10));
        if (!Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)").matcher(pingResult).find()
                && pingResult.length() == 0) {

            pingResult += "unknown host or network error\n";
        }

        return pingResult;
    }


}
